/*
 * Builds a row with a title and a detail text, where a tap on the title or on the expand button
 * shows or hides the detail. The constructor inflates the layout, wires both click listeners to
 * toggleDetails, then fills in the texts; toggleDetails flips the shared expanded flag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.fennezo.R;

public class ExpandableEntryView extends RelativeLayout {

    private final TextView titleView;
    private final TextView detailView;
    private final ImageButton toggleButton;
    private final View rootView;

    /**
     * Starts false, so the first tap takes the show branch and sets the expanded icon.
     */
    private boolean expanded = false;

    public ExpandableEntryView(Context context, String title, String details) {
        super(context);
        // With attachToRoot true, inflate returns this view, so rootView is this and the lookups
        // below search the inflated children.
        rootView = LayoutInflater.from(context).inflate(2131361875, this, true);
        toggleButton = rootView.findViewById(R.id.button_expand);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDetails();
            }
        });
        titleView = rootView.findViewById(R.id.textView_heading);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDetails();
            }
        });
        detailView = rootView.findViewById(R.id.textview_content);

        setTexts(title, details);
    }

    private void setTexts(String title, String details) {
        titleView.setText(title);
        detailView.setText(details);
    }

    private void toggleDetails() {
        if (expanded) {
            detailView.setVisibility(GONE);
            // icon shown while collapsed
            toggleButton.setImageResource(2131167483);
        } else {
            detailView.setVisibility(VISIBLE);
            // icon shown while expanded
            toggleButton.setImageResource(2131167507);
        }
        // Flipped after the branch, which has to read the old state.
        expanded = !expanded;
    }
}
