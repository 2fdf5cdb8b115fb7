/*
 * Concrete subclasses must still supply onTouch for View.OnTouchListener.
 */
package app.res3;

import android.view.View;

public abstract class TouchListenerBase
  implements View.OnTouchListener
{
}
