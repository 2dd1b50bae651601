// Stand-in for SwipeBackLayout's SwipeBackActivity (support library): an androidx AppCompatActivity; the app calls no
// swipe-back member, so none is offered.
package me.imid.swipebacklayout.lib.app;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
}
