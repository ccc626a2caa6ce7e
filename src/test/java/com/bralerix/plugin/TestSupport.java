package com.bralerix.plugin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralerix.plugin.request.model.Item;
import com.ikeyboard.emoji.emotionalemoji.R;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** The tests' image server on 127.0.0.1 and their wait for Glide's results on the main looper. */
public class TestSupport {
    private static HttpServer sServer;

    /** A URL whose path answers with the bundled 64x36 PNG when it ends in .png, and 404 else. */
    public static synchronized String url(String path) throws IOException {
        // One server per JVM, shared by all tests. Synchronized so that two first calls cannot
        // each start one.
        if (sServer == null) {
            // A relative path, so the tests must run with the module folder as the working
            // directory.
            final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/keyboard_preview.png"));
            // Port 0 lets the system pick a free port, which is read back when the URL is built.
            sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            sServer.createContext("/", exchange -> {
                boolean found = exchange.getRequestURI().getPath().endsWith(".png");
                // A length of -1 means no body for the 404. For the 200, the length must equal the
                // bytes written.
                exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
                if (found) {
                    exchange.getResponseBody().write(png);
                }
                // Closing ends the exchange; until then the client keeps waiting.
                exchange.close();
            });
            sServer.start();
        }
        return "http://127.0.0.1:" + sServer.getAddress().getPort() + path;
    }

    /** An empty RecyclerView shown in a started Activity, whose context the adapters use. */
    public static RecyclerView newList() {
        // setup takes the Activity to resumed, so the list is attached once it is set as content.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        return list;
    }

    public static Item item(String name, String image) {
        Item item = new Item();
        item.key = name;
        item.pkgName = name;
        item.image = image;
        return item;
    }

    public static ImageView preview(ViewGroup list, int position) {
        return list.getChildAt(position).findViewById(R.id.theme_item_preview);
    }

    /** True once every item of list has its loading view GONE and, when withImages, a drawable. */
    public static boolean loaded(ViewGroup list, boolean withImages) {
        // A list with no children counts as loaded.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.theme_item_loading).getVisibility() != View.GONE
                    || withImages && preview(list, i).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds. Idling the main looper runs the callbacks
        // posted to it.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
