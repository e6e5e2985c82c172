package com.renrira.ssms.student.edit;

import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

/**
 * A screen that edits the model given in the "data" extra and saves it to the server as an update
 * of the screen's kind.
 */
public abstract class AbstractStudentEditInfoActivity extends BaseActivity {

    private Parcelable data;

    /**
     * The model being edited: the same object for the screen's life.
     */
    protected Parcelable getData() {
        if (data == null) {
            data = getIntent().getParcelableExtra("data");
        }
        return data;
    }

    protected abstract String getUpdateType();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.save, Menu.NONE, "Save").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.save) {
            return super.onOptionsItemSelected(item);
        }
        save();
        return true;
    }

    /**
     * Sends the edited model; once the server accepted it, the screen closes. A refusal is told by
     * the repository and leaves the screen open.
     */
    private void save() {
        showProgress("Saving..");
        var call = ServiceLoader.createService(AppService.class).updateStudent("mobile", Util.getUser(this).getToken(), getUpdateType(), Util.convert(getData(), JsonObject.class));
        new AbstractRepository(this) {
        }.enqueueObject(call, response -> {
            hideProgress();
            if (response != null) {
                Util.showToast(this, "Saved");
                finish();
            }
        });
    }
}
