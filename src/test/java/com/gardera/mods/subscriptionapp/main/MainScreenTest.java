package com.gardera.mods.subscriptionapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.post.callbacks.MainActivityArgs;

import host.ContentServer;
import host.Host;

import mcpe.furniture.edition.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        Host.start();
    }

    private static MainActivity launch(boolean subscribed) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        return (MainActivity) Host.launch(intent.putExtras(new MainActivityArgs(subscribed).toBundle()));
    }

    @Test
    public void listsPostsFromTheSite() {
        MainActivity activity = launch(false);
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(Host.runUntil(10000, () -> list.getAdapter() != null && list.getChildCount() > 0));
        System.out.println(Host.screen());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.premium_card).getVisibility());
        list.getChildAt(1).performClick();
        Host.run(2000);
        System.out.println(Host.screen());
        activity.findViewById(R.id.how_to).performClick();
        Host.run(2000);
        System.out.println(Host.screen());
        activity.findViewById(R.id.ok).performClick();
        Host.run(2000);
        System.out.println(Host.screen());
        activity.findViewById(R.id.download).performClick();
        Host.run(2000);
        System.out.println(Host.screen());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (item.type >= 4 || item.tag.matches("Ads|Download")) System.out.println(item.tag + " " + item.msg + (item.throwable != null ? item.throwable : ""));
    }
}
