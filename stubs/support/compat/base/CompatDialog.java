package support.compat.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Stand-in for the outside compat dialog that the spin screen shows its prize in: appcompat's
 * AppCompatDialog does the work.
 */
public class CompatDialog extends AppCompatDialog
{
  public CompatDialog(Context context)
  {
    super(context);
  }
}
