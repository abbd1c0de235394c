package com.sytevex.views;

/**
 * The screen the splash opens. Declares no members of its own: the main screen, login form
 * included, comes from BaseActivity.
 */
public class LoginActivity extends BaseActivity {
}
