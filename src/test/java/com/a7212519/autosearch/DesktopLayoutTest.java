package com.a7212519.autosearch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DesktopLayoutTest {
	@Test
	public void execShellSkipsNullEntries() throws Exception {
		Files.deleteIfExists(MainActivityTest.INPUT_LOG);
		new DesktopLayout(RuntimeEnvironment.getApplication())
				.execShell(new String[] {null, "input swipe 100 100 200 200 5"});
		DesktopLayout.SHELL.submit(() -> {}).get();
		assertEquals(List.of("swipe 100 100 200 200 5"), Files.readAllLines(MainActivityTest.INPUT_LOG));
	}
}
