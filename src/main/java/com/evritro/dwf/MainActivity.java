/*
 * Launches the app by placing one DescDetailFragment over the whole content area; the fragment
 * then loads and shows the summary on its own.
 */
package com.evritro.dwf;

import android.os.Bundle;

import com.evritro.dwf.base.BaseActivity;
import com.evritro.dwf.qxz.desc.DescDetailFragment;

/**
 * The launcher: shows the apprentice summary.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a saved state, the fragment manager has already recreated the fragment, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new DescDetailFragment()).commit();
        }
    }
}
