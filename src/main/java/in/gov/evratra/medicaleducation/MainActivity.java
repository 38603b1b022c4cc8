/*
 * Hosts every screen in the single content_frame container. The bottom navigation listener maps
 * each tab id to a new fragment, sets the action bar title from the tab and replaces the
 * container's content. WebFragment's back key also replaces this same container.
 */
package in.gov.evratra.medicaleducation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * The launcher: content_frame shows HomeFragment first, and each navigation tab replaces it with
 * its screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(selected);
        // On recreation the fragment manager restores the previous screen itself, so adding
        // HomeFragment again would throw that screen away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFragment()).commit();
        }
    }

    /**
     * Each selection builds a fresh fragment, so leaving a tab discards its state; Home and any id
     * not listed fall through to HomeFragment.
     */
    BottomNavigationView.OnNavigationItemSelectedListener selected = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Fragment fragment;
            switch (item.getItemId()) {
                case R.id.navigation_sections:
                    fragment = new SectionsFragment();
                    break;
                case R.id.navigation_colleges:
                    fragment = new CollegesFragment();
                    break;
                case R.id.navigation_customers:
                    fragment = new CustomersFragment();
                    break;
                case R.id.navigation_gallery:
                    fragment = new GalleryFragment();
                    break;
                default:
                    fragment = new HomeFragment();
                    break;
            }
            // CustomersFragment and GalleryFragment set no title of their own.
            getSupportActionBar().setTitle(item.getTitle());
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            // Returning true lets the navigation bar mark the tapped item as selected.
            return true;
        }
    };
}
