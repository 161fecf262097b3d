package android.support.v4.app;

/** Compile-time stand-in only: arouter-compiler 1.5.2's RouteProcessor looks this type up and fails without it. */
public class Fragment { }
