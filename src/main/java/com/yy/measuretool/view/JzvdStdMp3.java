package com.yy.measuretool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.cgvfd.binatvideo.R;

/**
 * Player variant that supplies its own layout. The overrides below call the base method first and
 * then only force j0 visible.
 */
public class JzvdStdMp3 extends JzvdStd {
    public JzvdStdMp3(Context context) {
        super(context);
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mp3_jzvd;
    }

    @Override
    public void d0() {
        super.d0();
    }

    @Override
    public void e0() {
        super.e0();
    }

    @Override
    public void f0() {
        super.f0();

    }

    @Override
    public void g0() {
        super.g0();
        // This runs after super, so j0 ends up visible whatever the base call set. The same holds
        // in h0, i0 and j0.
        j0.setVisibility(View.VISIBLE);

    }

    @Override
    public void h0() {
        super.h0();
        j0.setVisibility(View.VISIBLE);

    }

    @Override
    public void i0() {
        super.i0();
        j0.setVisibility(View.VISIBLE);

    }

    @Override
    public void j0() {
        super.j0();
        j0.setVisibility(View.VISIBLE);

    }

    @Override
    public void k0() {
        super.k0();
    }

    @Override
    public void onClick(View v) {
            int i = v.getId();
             if (i == R.id.poster) {
                // A poster click while a is 5 or 6 calls E0 and returns, skipping the base click
                // handling.
                if (a == 5 || a == 6) {
                    E0();
                    return;
                }
            }
            // Fullscreen clicks never reach super.onClick, so they do nothing here. Poster clicks
            // in other states fall through to super.
            if (i != R.id.fullscreen) {
                super.onClick(v);
            }
    }
}
