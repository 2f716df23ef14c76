package com.a7212519.autosearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final Path INPUT_LOG = Path.of(System.getenv("INPUT_LOG"));

	private static MainActivity launch(boolean canDrawOverlays) {
		ShadowSettings.setCanDrawOverlays(canDrawOverlays);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static List<DesktopLayout> panelsOf(MainActivity activity) {
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
		return views.stream().filter(DesktopLayout.class::isInstance).map(DesktopLayout.class::cast)
				.collect(Collectors.toList());
	}

	@Test
	public void grantedOverlayShowsPanelOfAllButtons() {
		List<DesktopLayout> panels = panelsOf(launch(true));
		assertEquals(1, panels.size());
		assertEquals(23, ((ViewGroup) panels.get(0).getChildAt(0)).getChildCount());
	}

	@Test
	public void refusedOverlayOpensPermissionScreenAndNoPanel() {
		MainActivity activity = launch(false);
		assertTrue(panelsOf(activity).isEmpty());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next.getAction());
		assertEquals("package:com.a7212519.autosearch", next.getDataString());
	}

	@Test
	public void clicksReturnAtOnceAndInjectTheirSwipesInOrder() throws Exception {
		Files.deleteIfExists(INPUT_LOG);
		DesktopLayout panel = panelsOf(launch(true)).get(0);
		for (int id : new int[] {R.id.btn030, R.id.btn085, R.id.btn140}) {
			panel.findViewById(id).performClick();
		}
		assertFalse("a click waited for its swipe", Files.exists(INPUT_LOG));
		DesktopLayout.SHELL.submit(() -> {}).get();
		assertEquals(List.of("swipe 100 100 200 200 250", "swipe 100 100 200 200 590", "swipe 100 100 200 200 920"),
				Files.readAllLines(INPUT_LOG));
	}
}
