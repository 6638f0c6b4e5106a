package compat;

import androidx.appcompat.app.AppCompatActivity;

/** androidx.appcompat.app.AppCompatActivity under the name the main activity's injecting base uses. */
public abstract class CompatActivity extends AppCompatActivity {
}
