package com.soldavik.hychat.threadpool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The thread pool of ThreadPool: jobs wait in one queue, in their order, and each worker thread takes the
 * next one. It starts with DEFAULT_WORKERS workers, never has more than MAX_WORKERS nor fewer than one.
 */
public class DefaultThreadPool<Job extends Runnable> implements ThreadPool<Job> {
    private static final int MAX_WORKERS = 10;
    private static final int DEFAULT_WORKERS = 5;
    private static final int MIN_WORKERS = 1;
    private static volatile DefaultThreadPool<Runnable> instance;

    private final LinkedList<Job> jobs = new LinkedList<>();
    private final List<Worker> workers = new ArrayList<>();
    private int workerNumber;

    public static DefaultThreadPool<Runnable> getInstance() {
        if (instance == null) {
            synchronized (DefaultThreadPool.class) {
                if (instance == null) {
                    instance = new DefaultThreadPool<>();
                }
            }
        }
        return instance;
    }

    private DefaultThreadPool() {
        initializeWorkers(DEFAULT_WORKERS);
    }

    @Override
    public void execute(Job job) {
        if (job != null) {
            synchronized (jobs) {
                jobs.addLast(job);
                jobs.notify();
            }
        }
    }

    @Override
    public void shutdown() {
        synchronized (jobs) {
            for (Worker worker : workers) {
                worker.shutdown();
            }
            workers.clear();
            workerNumber = 0;
            jobs.notifyAll();
        }
    }

    @Override
    public void addWorkers(int num) {
        synchronized (jobs) {
            initializeWorkers(Math.min(num, MAX_WORKERS - workerNumber));
        }
    }

    @Override
    public void removeWorker(int num) {
        synchronized (jobs) {
            int count = Math.min(num, workerNumber - MIN_WORKERS);
            for (int i = 0; i < count; i++) {
                workers.remove(workers.size() - 1).shutdown();
                workerNumber--;
            }
            jobs.notifyAll();
        }
    }

    @Override
    public int getJobSize() {
        synchronized (jobs) {
            return jobs.size();
        }
    }

    private void initializeWorkers(int num) {
        for (int i = 0; i < num; i++) {
            Worker worker = new Worker();
            workers.add(worker);
            workerNumber++;
            Thread thread = new Thread(worker, "DefaultThreadPool-worker-" + workerNumber);
            thread.setDaemon(true);
            thread.start();
        }
    }

    private class Worker implements Runnable {
        private volatile boolean running = true;

        @Override
        public void run() {
            while (running) {
                Job job;
                synchronized (jobs) {
                    while (jobs.isEmpty() && running) {
                        try {
                            jobs.wait();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                    if (!running) {
                        return;
                    }
                    job = jobs.removeFirst();
                }
                try {
                    job.run();
                } catch (RuntimeException e) {
                    // one failing job does not stop its worker
                }
            }
        }

        void shutdown() {
            running = false;
        }
    }
}
