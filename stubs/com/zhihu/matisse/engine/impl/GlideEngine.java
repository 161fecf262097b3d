/*
 * Stand-in for Matisse's GlideEngine (com.zhihu.matisse.engine.impl), which no Maven repository
 * serves. Matisse's own gallery drew its thumbnails with it; the system picker that the stand-in
 * uses draws its own, so nothing is asked of it.
 */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
