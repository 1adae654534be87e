/*
 * Runs a batch of Callables on an executor and passes their results to a subclass callback.
 * Callers collect tasks with addTask, then call execute, which blocks until all tasks finish,
 * gathers the results and calls onPostExecute. If the thread is interrupted or any task throws, it
 * calls onCancelled instead. The executor is shut down after the first execute, so one instance
 * runs one batch.
 */
package kom.raw.base_app.abstracts

import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class AbcTaskRunner<T> {

    /**
     * Being a HashSet, the same Callable instance added twice runs once, and results follow set
     * order rather than the order tasks were added.
     */
    private val tasks: MutableSet<Callable<T>>
    private val executorService: ExecutorService

    protected abstract fun onPostExecute(results: List<T>)

    protected open fun onCancelled() {}

    constructor() {
        tasks = HashSet()
        executorService = Executors.newSingleThreadExecutor()
    }

    constructor(threadNum: Int) {
        tasks = HashSet()
        executorService = Executors.newFixedThreadPool(threadNum)
    }

    fun addTask(task: Callable<T>) {
        tasks.add(task)
    }

    fun execute() {
        try {
            val runnedTasks = executorService.invokeAll(tasks)
            val results = ArrayList<T>()
            for (future in runnedTasks) {
                // Rethrows a task's exception wrapped in ExecutionException, which skips
                // onPostExecute entirely.
                results.add(future.get())
            }
            onPostExecute(results)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            onCancelled()
        } catch (e: ExecutionException) {
            e.printStackTrace()
            onCancelled()
        } finally {
            executorService.shutdown()
        }
    }
}
