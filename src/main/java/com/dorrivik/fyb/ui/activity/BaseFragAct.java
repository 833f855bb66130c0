/*
 * Hosts one fragment per activity. intentFor puts the fragment's class name beside the caller's
 * extras. onCreate instantiates that class by reflection and hands it the other extras as
 * arguments. It fills the title bar from the fragment when it is a TitleFragment and routes taps
 * on the right text to it. Results and permission answers for the activity's own requests go to
 * that same fragment.
 */
package com.dorrivik.fyb.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The base of the app's activities and the container that ActivitySwitcher opens for a fragment
 * class: a title bar (the fragment's title, a back button, the right-hand text of rightText())
 * over the fragment, which gets the extras as its arguments and the activity's results.
 */
public class BaseFragAct extends AppCompatActivity {

    private static final String EXTRA_FRAGMENT = "fragment_class";

    protected ImmersionBar mImmersionBar;
    public TextView right;
    private TextView tvTitle;
    private View titleBar;
    private Fragment fragment;

    /**
     * The class name is put after the bundle's extras, so a bundle entry under the same key is
     * overwritten; a null bundle adds only the name.
     */
    public static Intent intentFor(Context context, Class<? extends Fragment> cls, Bundle bundle) {
        Intent intent = new Intent(context, BaseFragAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(EXTRA_FRAGMENT, cls.getName());
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
        // Without a class name nothing is set up, so titleBar, tvTitle and right stay null and a
        // subclass sets its own layout after this call.
        if (name == null) {
            return;
        }
        setContentView(R.layout.act_base_frag);
        titleBar = findViewById(R.id.rlTitleBar);
        tvTitle = findViewById(R.id.tvTitle);
        right = findViewById(R.id.tvRight);
        findViewById(R.id.ivBack).setOnClickListener(v -> finishSelf());
        // After a recreation the fragment manager has already restored the fragment into
        // flContent, so a new one is made only when none is there; otherwise it would be added
        // twice.
        fragment = getSupportFragmentManager().findFragmentById(R.id.flContent);
        if (fragment == null) {
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            args.remove(EXTRA_FRAGMENT);
            try {
                // The class needs a public no-argument constructor; a name that cannot be loaded
                // or instantiated ends in an IllegalArgumentException.
                fragment = (Fragment) Class.forName(name).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("not a fragment: " + name, e);
            }
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commitNow();
        }
        if (fragment instanceof TitleFragment) {
            TitleFragment titleFragment = (TitleFragment) fragment;
            tvTitle.setText(titleFragment.getTitleName());
            // rightText() is a string resource id; 0 means no right text and leaves the view as
            // the layout has it.
            if (titleFragment.rightText() != 0) {
                right.setText(titleFragment.rightText());
                right.setVisibility(View.VISIBLE);
            }
        }
        right.setOnClickListener(v -> {
            if (fragment instanceof NaviRightListener) {
                ((NaviRightListener) fragment).onRightClicked(v);
            }
        });
    }

    public void finishSelf() {
        finish();
    }

    /** Hides the title bar, for a fragment that draws its own. */
    public void hindNaviBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a request that the activity itself made (not one a fragment made) goes to the fragment
        if ((requestCode >> 16) == 0 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // FragmentActivity keeps a fragment's own request index in the upper 16 bits, as in
        // onActivityResult: code 1001 shifts to 0 and reaches the fragment, while a code with
        // those bits set is left to super.
        if ((requestCode >> 16) == 0 && fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
