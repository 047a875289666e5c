package app.ui;

import lib.compat.app.CompatActivity;

/**
 * Adds nothing to CompatActivity and only gives the type a name here.
 */
public class DialogHost extends CompatActivity {
}
