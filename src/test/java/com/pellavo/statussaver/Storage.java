/*
 * Uses one temporary folder as Robolectric's external storage, writes status files there with
 * chosen times, and polls until the app's background loading shows in a grid. Call reset before
 * put or file, since root stays null until then. The wait methods idle the main looper so that
 * results posted from other threads reach the views.
 */
package com.pellavo.statussaver;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/** The emulated external storage the tests put statuses in, and waits for the loader's threads. */
public final class Storage {

    public static final String WHATSAPP = "WhatsApp/Media/.Statuses";
    public static final String BUSINESS = "WhatsApp Business/Media/.Statuses";

    private static Path root;

    /** The loader keeps its folders in static fields, so every test shares one root, emptied first. */
    public static void reset() throws IOException {
        if (root == null)
            root = Files.createTempDirectory("storage");
        ShadowEnvironment.setExternalStorageDirectory(root);
        try (Stream<Path> paths = Files.walk(root)) {
            // Reverse order visits children before their parents, so each folder is empty by the
            // time it is deleted; root itself stays.
            paths.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(root)).map(Path::toFile).forEach(File::delete);
        }
    }

    public static File put(String folder, String name, long modified) throws IOException {
        File file = new File(root.toFile(), folder + "/" + name);
        file.getParentFile().mkdirs();
        // Every file's content includes its name, so the copy and share checks compare distinct
        // bytes.
        Files.write(file.toPath(), ("bytes of " + name).getBytes());
        file.setLastModified(modified);
        return file;
    }

    public static File file(String path) {
        return new File(root.toFile(), path);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits until the grid shows count items, laid out. */
    public static GridView grid(View root, int count) throws InterruptedException {
        GridView grid = root.findViewById(R.id.rvStatuses);
        // getCount comes from the adapter before layout; requiring children means the items are
        // also laid out.
        waitFor(() -> grid.getCount() == count && (count == 0 || grid.getChildCount() > 0));
        return grid;
    }
}
