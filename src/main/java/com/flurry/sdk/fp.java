package com.flurry.sdk;

import com.syvolor.qrscanner.StringDecryptor;
import java.util.LinkedList;
import java.util.Queue;

/**
 * A pipe stage which holds inbound messages in a queue while the
 * downstream chain is starting, and flushes them once startup has finished.
 */
public abstract class fp extends f implements fk {
    /**
     * Possible values of {@link #h}.
     */
    public static final class b {
        /* Initial value. */
        public static final int a = 1;
        /* Set once the constructor has run. */
        public static final int b = 2;
        /* Startup of the chain is in progress; messages are queued. */
        public static final int c = 3;
        /* Startup has finished; messages are still queued. */
        public static final int d = 4;
        /* Messages are dispatched immediately. */
        public static final int e = 5;

        protected b()
        {
        }

        private static final int[] f = {
            a, b, c, d, e
        };

        /**
         * @return A copy of all state values
         */
        public static int[] a()
        {
            return f.clone();
        }
    }

    /**
     * Next pipe in the chain, or null.
     */
    private fk a;
    /**
     * Current state, one of the {@link b} values.
     */
    volatile int h = b.a;
    /**
     * Messages held until they can be dispatched.
     */
    protected Queue<jh> i;
    /**
     * Listener notified once startup has finished.
     */
    protected fl j;

    /**
     * @param taskName         The name of the task
     * @param downstream       The next pipe in the chain, or null
     */
    fp(String taskName, fk downstream)
    {
        super(taskName, ev.a(ev.a_2.a));

        this.a = downstream;
        this.i = new LinkedList<>();

        this.h = b.b;
    }

    /**
     * Called on {@link #a(fl)} before the next pipe is started.
     */
    protected void a()
    {}

    /**
     * Starts this pipe and then the rest of the chain.
     *
     * @param parentListener listener notified once startup has finished,
     *                       or null
     */
    @Override
    public final void a(fl parentListener)
    {
        this.h = b.c;
        this.j = parentListener;

        this.a();

        if (null != a) {
            a.a(new a_2());
        } else {
            if (null != parentListener) {
                parentListener.a();
            }

            this.h = b.d;
        }
    }

    /**
     * Dispatches a message; queued messages are delivered in FIFO order.
     *
     * @param backlog the message to dispatch
     */
    protected abstract void a(jh backlog);

    /**
     * Passes the message on to the next pipe, if any.
     *
     * @param message The message to be passed on
     */
    @Override
    public fk.a_2 b(jh message)
    {
        fk.a_2 result = fk.a_2.b;

        if (null != this.a) {
            result = this.a.b(message);
        }

        return result;
    }

    /**
     * Stops this pipe and then the rest of the chain.
     */
    @Override
    public final void b()
    {
        this.c();

        if (null != this.a) {
            this.a.b();
        }
    }

    /**
     * Queues or dispatches a message, depending on the current state.
     *
     * @param backlog the inbound message
     */
    @Override
    public final fk.a_2 c(jh backlog)
    {
        fk.a_2 result = fk.a_2.b;

        switch (this.h) {
            case b.a:
            case b.b:
                break;
            case b.c:
            case b.d:
                result = fk.a_2.c;

                this.i.add(backlog);

                cy.c(StringDecryptor.decrypt(""), new StringBuilder(StringDecryptor.decrypt(""))
                        .append(backlog.e())
                        .toString());

                break;
            case b.e:
                result = fk.a_2.a;

                this.a(backlog);

                break;
        }

        return result;
    }

    /**
     * Called on {@link #b()} before the next pipe is stopped.
     */
    protected void c()
    {
    }


    /**
     * Dequeues and dispatches all pending messages.
     */
    protected final void d()
    {
        jh queued;

        while (null != (queued = this.i.peek())) {
            queued = this.i.poll();

            cy.c(StringDecryptor.decrypt(""), new StringBuilder(StringDecryptor.decrypt(""))
                    .append(queued.e())
                    .toString());

            this.a(queued);
        }
    }

    /**
     * Hands a message to the next pipe, if any, and logs its result.
     *
     * @param message the message to hand on
     */
    public final void d(jh message)
    {
        if (null != this.a) {
            fk.a_2 result = this.a.c(message);

            cy.c(StringDecryptor.decrypt(""), new StringBuilder(StringDecryptor.decrypt(""))
                    .append(this.a)
                    .append(StringDecryptor.decrypt(""))
                    .append(result)
                    .toString());
        }
    }

    /**
     * Called once the next pipe has started: flushes the queue and then
     * notifies the startup listener.
     */
    final class a_2 implements fl {
        @Override
        public final void a()
        {
            fp.this.b(new dy() {
                @Override
                public final void a()
                {
                    fp.this.d();

                    fp.this.h = b.d;

                    fp.this.b(new dy() {
                        @Override
                        public final void a()
                        {
                            if (null != fp.this.j) {
                                fp.this.j.a();
                            }
                        }
                    });
                }
            });
        }
    }
}
