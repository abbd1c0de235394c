/*
 * An activity with no members of its own; all behavior comes from BaseActivity.
 */
package com.sytevex.views;

public class AwardsActivity extends BaseActivity {
}
