package editor.video.crop.task;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * a task scheduler with a threadpool
 */
public class TaskScheduler {
    /**
     * A tag or name matching this, ignoring case, leaves that TimedTask field null.
     */
    public final static String    NO_NAME  = "";

    public static Executor executor;

    /**
     * the pool that runs all tasks, delayed or not
     */
    public static ScheduledExecutorService scheduledExecutor;

    static {
        int cpus = Runtime.getRuntime().availableProcessors();
        // Both fields point to one pool of twice the core count, e.g. 8 threads on 4 cores.
        scheduledExecutor  = (ScheduledExecutorService) (executor = Executors.newScheduledThreadPool(cpus * 2));
    }



    /**
     * Holds tagged or named tasks not yet started when scheduled; schedule and finish change it
     * under the class lock.
     */
    public static ArrayList<TimedTask> pendingTasks = new ArrayList<>();

    public static ThreadLocal<String> threadName = new ThreadLocal<>();

    public abstract static class TimedTask implements Runnable{


        public Future future;

        public String tag;
        public String name;

        public long delay = 0;
        public long executeAt = 0;
        public boolean scheduled = false;

        public AtomicBoolean started = new AtomicBoolean();

        /**
         * Tag and name must not be null, since equalsIgnoreCase is called on them. A positive
         * delay also sets executeAt, e.g. now plus 500 ms.
         */
        public TimedTask(String tag, long DELAY_MS,  String name) {
            if(!tag.equalsIgnoreCase(NO_NAME)) {
                this.tag = tag;
            }
            if(DELAY_MS > 0){
                this.delay = DELAY_MS;
                this.executeAt = System.currentTimeMillis()+DELAY_MS;
            }
            if(!name.equalsIgnoreCase(NO_NAME)){
                this.name = name;
            }
        }


        public void run(){
            // The body runs at most once, even if the task is submitted again.
            if(started.getAndSet(true)){
                return;
            }
            try {
                threadName.set(name);
                doWork();
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                finish();
            }
        }


        public abstract void doWork();

        public void finish() {
            // A task with neither tag nor name was never stored, so there is nothing to release.
            if (tag == null && name == null) {
                return;
            }
            threadName.set(null);

            synchronized (TaskScheduler.class){
                pendingTasks.remove(this);
                if (name != null) {
                    TimedTask rep = null;
                    for (int i=0; i<pendingTasks.size(); i++) {
                        TimedTask task = pendingTasks.get(i);
                        // The first pending task with the same name, ignoring case, is taken out
                        // and scheduled now.
                        if(name.equalsIgnoreCase(task.name)){
                            rep = pendingTasks.remove(i);
                            break;
                        }
                    }
                    if(rep != null){
                        if(rep.delay != 0) {
                            // It gets the time left until its own executeAt, floored at 0. For
                            // example, 300 ms ahead gives 300.
                            rep.delay = Math.max(0, rep.executeAt - System.currentTimeMillis());
                        }
                        schedule(rep);
                    }
                }

            }
        }
    }

    /**
     * runs a task on the pool after its delay; a task whose name is already
     * scheduled waits until that one finishes
     * @param task task
     */
    public static synchronized void schedule(TimedTask task){
        String name = task.name;
        boolean have = false;
        if(name != null){
            for (TimedTask current : pendingTasks) {
                if(!current.scheduled) continue;
                // Names are compared ignoring case, as finish does.
                if(name.equalsIgnoreCase(current.name)) {
                    have = true;
                    break;
                }
            }
        }
        Future f = null;
        // If a same-named task is already scheduled, this one is stored without a future and
        // started later from finish.
        if(!have) {
            task.scheduled = true;
            if (task.delay > 0) {
                if (scheduledExecutor instanceof ScheduledExecutorService) {
                    f = ((ScheduledExecutorService) scheduledExecutor).schedule(task, task.delay, TimeUnit.MILLISECONDS);
                } else {
                    throw new IllegalArgumentException("The executor set does not support scheduling");
                }
            } else {
                if (scheduledExecutor instanceof ExecutorService) {
                    f = ((ExecutorService) scheduledExecutor).submit(task);
                } else {
                    scheduledExecutor.execute(task);
                }
            }
        }
        // keep tagged or named tasks, so tasks sharing a name run one after another
        if(task.tag != null || task.name != null) {
            // A task that already started on a free thread before this line is not stored.
            if(!task.started.get()){
                task.future = f;
                pendingTasks.add(task);
            }
        }

    }

}
