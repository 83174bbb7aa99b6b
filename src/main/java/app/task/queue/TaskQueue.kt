/*
 * Keeps tasks in a 128-slot ring buffer whose producer and consumer counters only ever grow, plus
 * one separate last-scheduled slot. An unfair submit swaps the new task into that slot and buffers
 * the task it displaced. Poll empties the slot first and then the buffer. pollBlockingTask steals
 * a mode-1 task from another queue's buffer, or else its last-scheduled task, and resubmits it
 * here.
 */
package app.task.queue

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class TaskQueue {

    companion object {

        private const val capacity = 128

        /**
         * Equals capacity minus one, so "and mask" maps a counter to 0..127; for example, 130 and
         * 127 gives 2.
         */
        private const val mask = 127

        @JvmField
        val lastScheduledTaskUpdater: AtomicReferenceFieldUpdater<TaskQueue, Any> = AtomicReferenceFieldUpdater.newUpdater(TaskQueue::class.java, Any::class.java, "lastScheduledTask")

        @JvmField
        val producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue::class.java, "producerIndex")

        @JvmField
        val consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue::class.java, "consumerIndex")

        @JvmField
        val blockingTasksUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue::class.java, "blockingTasksInBuffer")

    }

    val buffer = AtomicReferenceArray<Task>(capacity)

    @Volatile
    private var lastScheduledTask: Any? = null

    @Volatile
    private var producerIndex = 0

    @Volatile
    private var consumerIndex = 0

    @Volatile
    private var blockingTasksInBuffer = 0

    /**
     * A non-null result is a task the buffer had no room for, so the caller still holds it.
     */
    fun submit(task: Task, fair: Boolean): Task? {
        if (fair)
            return offerToBuffer(task)
        val previous = lastScheduledTaskUpdater.getAndSet(this, task) as Task?
        if (previous == null)
            return null
        return offerToBuffer(previous)
    }

    fun offerToBuffer(task: Task): Task? {
        // Mode 1 marks a blocking task
        if (task.kind.mode == 1) {
            blockingTasksUpdater.incrementAndGet(this)
        }
        // The task is handed back once 127 tasks are already buffered.
        if (bufferSize() == capacity - 1) {
            return task
        }
        val headIndex = producerIndex
        val index = headIndex and mask
        // A consumer may have advanced its counter but not yet cleared this slot, so this waits
        // for the slot to become null.
        while (buffer[index] != null) {
            Thread.yield()
        }
        buffer.lazySet(index, task)
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    fun bufferSize(): Int = producerIndex - consumerIndex

    fun size(): Int {
        val buffered = bufferSize()
        return if (lastScheduledTask != null) {
            buffered + 1
        } else {
            buffered
        }
    }

    fun pollBuffer(): Task? {
        while (true) {
            val tail = consumerIndex

            if (tail - producerIndex == 0) {
                return null
            }

            val index = tail and mask
            // The CAS gives each counter value to exactly one consumer. If a steal already emptied
            // the slot, the loop reads the counter again.
            if (consumerIndexUpdater.compareAndSet(this, tail, tail + 1)) {
                val task = buffer.getAndSet(index, null) ?: continue
                if (task.kind.mode == 1) {
                    blockingTasksUpdater.decrementAndGet(this)
                }
                return task
            }
        }
    }

    fun poll(): Task? {
        val task = lastScheduledTaskUpdater.getAndSet(this, null) as Task?
        if (task != null) {
            return task
        }
        return pollBuffer()
    }

    /**
     * Tries to find and steal a blocking task from the queue.
     */
    fun pollBlockingTask(queue:TaskQueue): Long {
        // Both counters are read once and never changed here, so the scan only covers the tasks
        // present at entry.
        var tail = queue.consumerIndex
        val head = queue.producerIndex
        val arr = queue.buffer

        while (true) {
            if (tail != head) {
                val index = tail and mask
                // If we have no pending blocking tasks, do not scan the buffer
                if (queue.blockingTasksInBuffer == 0) {
                    return pollLastScheduledTask(queue,true)
                }
                // Take the slot only if it still holds this blocking task
                val value = arr[index]
                // The CAS on the slot makes the owner's later pollBuffer find null at this index
                // and skip it.
                if (value != null && (value.kind.mode == 1) && arr.compareAndSet(index, value, null)) {
                    blockingTasksUpdater.decrementAndGet(queue)
                    submit(value, false)
                    return -1L
                }
                tail++
            } else {
                // Nothing left in the buffer, try to steal last scheduled task
                return pollLastScheduledTask(queue,true)
            }
        }
    }

    /**
     * @return -2 if no suitable task
     *         -1 if task taken successfully
     *         x > 0 if we have to await `x` nanos for the task
     */
    fun pollLastScheduledTask(queue:TaskQueue,fair: Boolean): Long {
        while (true) {
            val lastScheduled = queue.lastScheduledTask as Task? ?: return -2L
            if (fair && !(lastScheduled.kind.mode == 1)) {
                return -2L
            }
            // For example, a task submitted at 1000, read at 1300 with delayNanos 500, has
            // staleness 300, so the method returns 200.
            val staleness = Clock.source.now() - lastScheduled.submitNanos
            val delay = Clock.delayNanos
            if (staleness < delay) {
                return delay - staleness
            }
            // If the CAS fails, another thread changed the slot and the loop reads it again.
            if (lastScheduledTaskUpdater.compareAndSet(queue, lastScheduled, null)) {
                submit(lastScheduled, false)
                return -1L
            }
        }
    }
}
