// Stand-in for the amomo LoadingIndicatorView, which no served registry holds: an indeterminate
// ProgressBar spins while an image loads.
package im.amomo.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LoadingIndicatorView extends ProgressBar {
    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
