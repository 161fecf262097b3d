package com.yy.measuretool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.measuretool.activity.TermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application's own ARouter.init finds the generated route tables; a route opens its screen with the extras injected. */
@RunWith(RobolectricTestRunner.class)
public class RouteInjectionTest {

    @Test
    public void termsRouteOpensTermsWithTypeInjected() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/app/terms_activity").withInt("type", 1).navigation();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), started.getComponent().getClassName());
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, started).setup().get();
        assertEquals(1, terms.type);
    }
}
