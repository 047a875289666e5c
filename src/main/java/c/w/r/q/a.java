package c.w.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a implements Runnable {
    public final ConstraintTrackingWorker d;
    public final d.c.c.a.a.a c;

    public a(ConstraintTrackingWorker worker, d.c.c.a.a.a future) {
        this.d = worker;
        this.c = future;
    }

    @Override
    public void run() {
        // Reads the flag and either retries or completes the result under the worker's lock, so
        // the two outcomes cannot overlap.
        synchronized (d.h_2) {
            if (d.i_2) {
                d.b();
            } else {
                d.j.m(c);
            }
        }
    }
}
