/*
 * Runs tasks one at a time: index 0 holds the running task, and its complete() call removes it and
 * starts the new head. append starts a task at once only when the list is empty; otherwise it
 * inserts by level, so higher levels run sooner and equal levels keep arrival order.
 */
package com.rentenex.vvdig.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * 队列
 */
public class TaskQueue {

    public abstract static class Task {

        private final int level;
        private Runnable onFinished;

        public Task() {
            this(0);
        }

        public Task(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        void setOnFinished(Runnable onFinished) {
            this.onFinished = onFinished;
        }

        public abstract void run();

        /**
         * A task must call this when its work ends, or the queue never advances.
         */
        public void complete() {
            if (onFinished != null) {
                onFinished.run();
            }
        }
    }

    private final List<Task> tasks = new ArrayList<>();

    public void append(Task task) {
        if (tasks.isEmpty()) {
            tasks.add(task);
            run(task);
        } else {
            int first = tasks.size();
            // Example: levels [0 running, 1, 0] plus a new 1; index 2 moves first to 2, index 1
            // stops the scan, giving [0, 1, 1, 0].
            for (int i = tasks.size() - 1; i >= 0; i--) {
                Task old = tasks.get(i);
                if (task.getLevel() > old.getLevel()) {
                    first = i;
                } else {
                    break;
                }
            }
            tasks.add(first, task);
        }
    }

    private void next() {
        if (tasks.isEmpty()) {
            return;
        }
        Task task = tasks.get(0);
        run(task);
    }

    private void run(final Task task) {
        task.setOnFinished(new Runnable() {
            @Override
            public void run() {
                tasks.remove(task);
                next();
            }
        });
        task.run();
    }

}
