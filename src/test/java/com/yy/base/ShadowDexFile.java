/*
 * A Robolectric shadow that replaces DexFile.entries, so ARouter's scan for its generated route
 * classes works on the JVM class path. It asks the class loader for every root that holds the
 * routes package, lists a directory root's files or a jar's entries, and keeps only class files in
 * that package. The names go into a TreeSet, which drops duplicates found in several roots and
 * returns them in sorted order, as dotted class names.
 */
package com.yy.base;

import dalvik.system.DexFile;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.*;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Lets ARouter's dex scan (ClassUtils.getFileNameByPackageName) find the route classes on the JVM class path. */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String PKG = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        Set<String> names = new TreeSet<>();
        // getResources returns every class path root that holds this package, such as a compiled
        // test folder and a dependency jar.
        Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(PKG);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                if (files != null) for (File f : files) add(names, PKG + f.getName());
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    // A jar stream yields every entry in the archive, so add does the filtering.
                    jar.stream().forEach(e -> add(names, e.getName()));
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(Set<String> names, String entry) {
        if (entry.startsWith(PKG) && entry.endsWith(".class")) {
            // Removes the six characters of ".class" and turns slashes into dots: PKG + "X.class"
            // becomes com.alibaba.android.arouter.routes.X.
            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
        }
    }
}
