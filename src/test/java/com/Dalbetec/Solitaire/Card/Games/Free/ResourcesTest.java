/*
 * Checks the generated resource tables under Robolectric. Every field in the nested type classes
 * of five R classes must resolve to a resource of that type and name. The AdsAttrs styleable must
 * read ad attributes from a built AttributeSet, and the two Unity themes must set the fullscreen
 * and translucency window flags.
 */
package com.Dalbetec.Solitaire.Card.Games.Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  /**
   * JUnit creates a new instance for each test method, so each test gets this context afresh.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyFieldOfTheFiveRClassesNamesItsResource() throws Exception {
    Resources res = context.getResources();
    Class<?>[] rs = {
      R.class,
      com.Dalbetec.Solitaire.Card.Games.Free.resources.R.class,
      com.android.installreferrer.R.class,
      com.example.unityandroidpermissions.R.class,
      com.google.android.gms.gass.R.class
    };
    int checked = 0;
    for (Class<?> r : rs) {
      for (Class<?> type : r.getClasses()) {
        // Styleable fields hold attribute arrays and index positions rather than resource ids, so
        // they cannot be looked up by type or name.
        if (type.getSimpleName().equals("styleable")) continue;
        for (Field field : type.getFields()) {
          // R fields are static, hence the null receiver.
          int id = field.getInt(null);
          String where = r.getName() + "." + type.getSimpleName() + "." + field.getName();
          assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
          // A dotted resource name becomes underscores in its R field, e.g. style
          // UnityThemeSelector.Translucent appears as UnityThemeSelector_Translucent, so the entry
          // name is converted before comparing.
          assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
          checked++;
        }
      }
    }
    // Total over all five classes; adding or removing any resource changes this count.
    assertEquals(5 * 23, checked);
    assertEquals("Solitaire", res.getString(R.string.app_name));
    assertEquals("", res.getString(R.string.s1));
  }

  @Test
  public void adsAttrsReadsTheAdAttributesOfAView() {
    AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.adSize, "BANNER")
        .addAttribute(R.attr.adSizes, "BANNER,LARGE_BANNER")
        .addAttribute(R.attr.adUnitId, "unit-1")
        .build();
    // The styleable lists attribute ids, and each AdsAttrs_* constant is a position in that list,
    // used as the TypedArray index below.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
    assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
    assertEquals("BANNER,LARGE_BANNER", a.getString(R.styleable.AdsAttrs_adSizes));
    assertEquals("unit-1", a.getString(R.styleable.AdsAttrs_adUnitId));
    // Returns the TypedArray to the framework's pool.
    a.recycle();
  }

  @Test
  public void unityThemesAreFullScreenAndTheTranslucentOneIsTranslucent() {
    // Index 0 is fullscreen and index 1 is translucent. With a default of false, an unset
    // attribute also passes the false check.
    int[] window = {android.R.attr.windowFullscreen, android.R.attr.windowIsTranslucent};
    TypedArray selector = theme(R.style.UnityThemeSelector).obtainStyledAttributes(window);
    assertTrue(selector.getBoolean(0, false));
    assertEquals(false, selector.getBoolean(1, false));
    TypedArray translucent = theme(R.style.UnityThemeSelector_Translucent).obtainStyledAttributes(window);
    assertTrue(translucent.getBoolean(0, false));
    assertTrue(translucent.getBoolean(1, false));
  }

  /**
   * Builds a new theme from the app's resources with only the given style applied; force=true lets
   * the style overwrite any existing values.
   */
  private Resources.Theme theme(int style) {
    Resources.Theme theme = context.getResources().newTheme();
    theme.applyStyle(style, true);
    return theme;
  }
}
