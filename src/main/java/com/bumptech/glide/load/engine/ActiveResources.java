package com.bumptech.glide.load.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ActiveResources {
    @VisibleForTesting
    final Map<Key, ResourceWeakReference> c = new HashMap<>();
    /**
     * Passed to each ResourceWeakReference and decides whether it keeps a strong pointer to the
     * inner Resource.
     */
    private final boolean a;
    /**
     * Volatile stop flag, checked by loop b before each wait.
     */
    private volatile boolean f;
    private final Executor b;
    private EngineResource.ResourceListener e;
    /**
     * The collector enqueues cleared ResourceWeakReferences here, and b takes them off.
     */
    private final ReferenceQueue<EngineResource<?>> d = new ReferenceQueue<>();
    /**
     * Optional hook run after each dequeued reference is handled; volatile so b sees a value set
     * from another thread.
     */
    @Nullable
    private volatile DequeuedResourceCallback g;

    @VisibleForTesting
    static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        final Key a;
        final boolean b;
        @Nullable
        Resource<?> c;

        ResourceWeakReference(@NonNull Key key2, @NonNull EngineResource<?> engineResource, @NonNull ReferenceQueue<? super EngineResource<?>> referenceQueue, boolean z) {
            super(engineResource, referenceQueue);
            Resource<?> resource2;
            this.a = Preconditions.checkNotNull(key2);
            // Example: a cacheable resource with z false gets c null, so c() later returns without
            // notifying the listener.
            if (engineResource.isMemoryCacheable() && z) {
                resource2 = Preconditions.checkNotNull(engineResource.getResource());
            } else {
                resource2 = null;
            }
            this.c = resource2;
            this.b = engineResource.isMemoryCacheable();
        }

        /**
         * Drops the strong pointer and clears the referent, so the collector no longer enqueues
         * this reference and b never handles it.
         */
        void a() {
            this.c = null;
            clear();
        }
    }

    @VisibleForTesting
    interface DequeuedResourceCallback {
        void a();
    }

    ActiveResources(boolean z) {
        this(z, Executors.newSingleThreadExecutor(new ActiveResources$1()));
    }

    @VisibleForTesting
    ActiveResources(boolean z, final Executor executor) {
        this.a = z;
        this.b = executor;
        // The loop starts at once and holds the executor thread until g sets f.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ActiveResources.this.b();
            }
        });
    }

    void f(EngineResource.ResourceListener resourceListener2) {
        // Locks the listener first and then this, setting e under both.
        synchronized (resourceListener2) {
            synchronized (this) {
                this.e = resourceListener2;
            }
        }
    }

    @Nullable
    synchronized EngineResource<?> e(Key key) {
        EngineResource<?> engineResource;
        ResourceWeakReference resourceWeakReference = this.c.get(key);
        if (resourceWeakReference == null) {
            engineResource = null;
        } else {
            engineResource = resourceWeakReference.get();
            if (engineResource == null) {
                c(resourceWeakReference);
            }
        }
        return engineResource;
    }

    synchronized void a(Key key, EngineResource<?> engineResource) {
        // Replacing an entry clears the old reference, so its resource is never reported through
        // c.
        ResourceWeakReference resourceWeakReference = new ResourceWeakReference(key, engineResource, this.d, this.a);
        ResourceWeakReference resourceWeakReference2 = this.c.put(key, resourceWeakReference);
        if (resourceWeakReference2 != null) {
            resourceWeakReference2.a();
        }
    }

    synchronized void d(Key key) {
        // Clearing the removed reference keeps a later collection from delivering it to c.
        ResourceWeakReference resourceWeakReference = this.c.remove(key);
        if (resourceWeakReference != null) {
            resourceWeakReference.a();
        }
    }

    void b() {
        // remove() blocks until a reference arrives; an interrupt re-sets the thread's flag, and
        // only f ends the loop.
        while (!this.f) {
            try {
                c((ResourceWeakReference) this.d.remove());
                DequeuedResourceCallback dequeuedResourceCallback = this.g;
                if (dequeuedResourceCallback != null) {
                    dequeuedResourceCallback.a();
                }
            } catch (InterruptedException unused) {
                Thread.currentThread().interrupt();
            }
        }
    }

    void c(@NonNull ResourceWeakReference resourceWeakReference) {
        Resource resource;
        synchronized (this) {
            this.c.remove(resourceWeakReference.a);
            // Returns without notifying when the resource was not cacheable or no strong Resource
            // was kept.
            if (!resourceWeakReference.b || (resource = resourceWeakReference.c) == null) {
                return;
            }
        }
        // The listener is notified outside the lock.
        EngineResource engineResource = new EngineResource(resource, true, false, resourceWeakReference.a, this.e);
        this.e.c(resourceWeakReference.a, engineResource);
    }

    @VisibleForTesting
    void g() {
        // Sets the stop flag first, then passes the executor to Executors.c when it is an
        // ExecutorService.
        this.f = true;
        Executor executor = this.b;
        if (executor instanceof ExecutorService) {
            com.bumptech.glide.util.Executors.c((ExecutorService) executor);
        }
    }
}
