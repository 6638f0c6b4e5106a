package j;

import androidx.appcompat.app.AppCompatActivity;

/** R8's name for androidx.appcompat.app.AppCompatActivity, as the base of the app's injecting activity. */
public abstract class e_2 extends AppCompatActivity {
}
