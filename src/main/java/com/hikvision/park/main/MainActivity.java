/*
 * Hosts the app's bottom-tab navigation: initTabs registers one FragmentTabHost tab per entry of
 * three parallel arrays, each tab showing its fragment in R.id.tab_content under a custom
 * indicator layout. It also intercepts the back key so that leaving takes two presses. The first
 * press shows a toast and schedules ExitTask on exitTimer after 1500 ms. The second press finishes
 * the activity. onDestroy cancels the timer so no scheduled task runs after the activity is gone.
 */
package com.hikvision.park.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.Toast;

import com.hikvision.park.main.home.HomeFragment;
import com.hikvision.park.main.map.MapNearbyFragment;
import com.hikvision.park.main.mine.MineFragment;
import com.hikvision.park.shaowu.R;

import java.util.Timer;

/**
 * Function: 程序主页面。
 */
public class MainActivity extends AppCompatActivity {

    /** 退出计时器 */
    private Timer exitTimer = new Timer();
    /** 退出计数 */
    int backPressCount;
    /** tab host */
    private FragmentTabHost tabHost;
    /** tab标识的fragment */
    private Class[] fragmentClasses = new Class[] {
            HomeFragment.class,
            MapNearbyFragment.class,
            MineFragment.class
    };
    /** 对应tab的标题序列 */
    private int[] tabTitles = new int[] {
            R.string.home,
            R.string.map,
            R.string.mine
    };
    /** tab的自定义布局资源id序列 */
    private int[] tabLayouts = new int[] {
            R.layout.bottom_nav_menu_item_home_layout,
            R.layout.bottom_nav_menu_item_map_layout,
            R.layout.bottom_nav_menu_item_mine_layout
    };
    /** 布局填充器 */
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initTabs();
    }

    /** 
     * 根据{@link #fragmentClasses}通过{@link #createTabIndicator(int)}创建底部tab页导航项。
     */
    private void initTabs() {
        // Must be set before the loop, because createTabIndicator uses it for every tab.
        inflater = LayoutInflater.from(this);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab. The tab fragments are placed in R.id.tab_content.
        tabHost.setup(this, getSupportFragmentManager(), R.id.tab_content);
        int tabCount = fragmentClasses.length;
        for (int i = 0; i < tabCount; i++) {
            // The tab tag is the localized title string, so each title must differ from the
            // others.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(tabTitles[i]))
                    .setIndicator(createTabIndicator(i));
            tabHost.addTab(tabSpec, fragmentClasses[i], null);
            // The indicator for tab i exists only after addTab, so the background is set inside
            // the loop.
            tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.WHITE);
        }
    }

    /** 创建tab项。*/
    private View createTabIndicator(final int index) {
        return inflater.inflate(tabLayouts[index], null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressCount++;
            // Example: the first press makes the count 1, shows the toast and schedules ExitTask.
            // A second press with the count still at 1 makes it 2 and calls finish.
            if (backPressCount >= 2) {
                finish();
            } else {
                Toast.makeText(this, R.string.press_again, Toast.LENGTH_SHORT).show();
                exitTimer.schedule(new ExitTask(this), 1500);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so a pending ExitTask cannot fire against a destroyed
        // activity.
        exitTimer.cancel();
        super.onDestroy();
    }


}
