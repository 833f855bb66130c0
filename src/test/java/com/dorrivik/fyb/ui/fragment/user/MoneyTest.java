package com.dorrivik.fyb.ui.fragment.user;

import com.dorrivik.fyb.AppTest;

import org.robolectric.annotation.Config;

/**
 * The base of the money screens' tests: a tall screen, so that lists below a header show their rows.
 */
@Config(qualifiers = "w360dp-h1400dp")
public abstract class MoneyTest extends AppTest {
}
