// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding, which no registry
// serves. It keeps only what the generated binding classes of this app and
// BaseRecyclerViewAdapterHelper call: view mapping by layout/binding tags and ids, the root
// binding lookup and immediate rebinding.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public abstract class ViewDataBinding {

    /** Root view -> its binding, filled by setRootTag (the runtime keeps it in a keyed view tag). */
    private static final WeakHashMap<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Applies the dirty bindings at once (the runtime waits for the next frame). */
    protected void requestRebind() {
        executeBindings();
    }

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        sRootBindings.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : sRootBindings.get(view);
    }

    /**
     * Tells property observers that a bindable property changed. Nothing in this app observes a
     * binding (the runtime's addOnPropertyChangedCallback is never called), so there is no one to
     * tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Collects the views of an inflated data-bound layout into an array of {@code numBindings}
     * slots: the root's tag "layout/<name>_N" gives slot N, a "binding_N" tag slot N, and a view
     * without such a tag goes to the slot that {@code viewsWithIds} gives its id. The first view
     * found for a slot keeps it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && text != null && text.startsWith("layout")) {
            index = parseIndex(text, text.lastIndexOf('_') + 1);
        } else if (text != null && text.startsWith("binding_")) {
            index = parseIndex(text, "binding_".length());
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The number at {@code start} of the tag, or -1 when the tag has none there. */
    private static int parseIndex(String tag, int start) {
        int value = 0;
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** Layouts pulled in by include tags; no layout of this app has one, so it stays empty. */
    protected static class IncludedLayouts {
    }
}
