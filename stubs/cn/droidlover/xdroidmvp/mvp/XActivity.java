/* Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp), not served by any registry: only what this app calls. */
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class XActivity<P extends IPresent> extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract IPresent newP();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        initData(savedInstanceState);
    }
}
