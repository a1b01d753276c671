package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/** The sources list's data: applyListData sets it, the sources adapter shows it. */
public final class ListDataHolder {
    public final MutableLiveData<ArrayList> listData = new MutableLiveData<>();
}
