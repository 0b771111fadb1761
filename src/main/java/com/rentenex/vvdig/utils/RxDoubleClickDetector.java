/*
 * Replaces the view's click listener with a subject and groups clicks into bursts that end after
 * 300 ms without a click. Bursts of two or more call onDoubleClick and single clicks call
 * onSingleClick, both on the main thread. A single click is reported only after the 300 ms quiet
 * period. dispose ends the stream, but the click listener remains on the view.
 */
package com.rentenex.vvdig.utils;

import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * 单击/双击检测：300ms 内的连续点击合为一次，两次及以上为双击
 */
public abstract class RxDoubleClickDetector {

    private final Disposable disposable;

    public RxDoubleClickDetector(View view) {
        PublishSubject<View> clicks = PublishSubject.create();
        view.setOnClickListener(clicks::onNext);
        // Each debounce emission closes the current buffer. For example, clicks at 0 and 200 ms
        // emit one list of two at about 500 ms, which counts as a double click.
        disposable = clicks.buffer(clicks.debounce(300, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list.size() >= 2) {
                        onDoubleClick();
                    } else {
                        onSingleClick();
                    }
                });
    }

    public abstract void onDoubleClick();

    public abstract void onSingleClick();

    public void dispose() {
        disposable.dispose();
    }
}
