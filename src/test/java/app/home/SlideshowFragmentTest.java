package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.dallarel.android.model.Slideshow;
import com.dallarel.android.view.main.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A home slide: a tap opens its description as a page under its title; a slide without one stays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlideshowFragmentTest {

    private AppCompatActivity show(String description) {
        Slideshow.Data data = new Slideshow.Data();
        data.setTitle("Promo");
        data.setDescription(description);
        data.setUrl("https://example.com/promo.png");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SlideshowFragment fragment = SlideshowFragment.newInstance(data);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        fragment.imageView.performClick();
        return activity;
    }

    @Test
    public void tapOpensTheSlidesPage() {
        Intent next = shadowOf(show("https://example.com/promo")).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/promo", next.getStringExtra("url"));
        assertEquals("Promo", next.getStringExtra("title"));
    }

    @Test
    public void slideWithoutPageOpensNothing() {
        assertNull(shadowOf(show("")).getNextStartedActivity());
    }
}
