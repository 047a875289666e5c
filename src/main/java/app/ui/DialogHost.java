package app.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds nothing to AppCompatActivity and only gives the type a name here.
 */
public class DialogHost extends AppCompatActivity {
}
