/*
 * Loads one page of a form list by starting four concurrent loads against the shared view model
 * and waiting for all of them. It then passes the model's properties and the collected rows to
 * listDataTransform. Three of the loads act only on the model. The page rows are appended to a
 * local list that GetListLowCodeCoroutine fills.
 */
package app.form.common.list

import com.norvivex.slm.ui.form.common.list.CommonFormListViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GetListCoroutine(
    handler: CoroutineExceptionHandler,
    private val model: CommonFormListViewModel,
    private val page: Int
) {
    private val handler: CoroutineExceptionHandler

    init {
        this.handler = handler
    }

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val lowCodeItems: MutableList<Any?> = ArrayList()
        // Metadata, button config, permissions and the page's rows are loaded in parallel
        val callTasks = arrayOf<Deferred<*>>(
            scope.async(
                handler
               ) { GetListMetadataCoroutine(model).invoke() },
            scope.async(
                handler
               ) { GetListSceneCoroutine(model).invoke() },
            scope.async(
                handler
               ) { GetListPermissionsCoroutine(model).invoke() },
            scope.async(
                handler
               ) { GetListLowCodeCoroutine(lowCodeItems, model, page).invoke() }
        )
        // awaitAll suspends until every task completes and throws on the first failure, so
        // listDataTransform runs only after all four loads succeed.
        callTasks.toList().awaitAll()
        return model.listDataTransform(
            formData = model.formScene,
            functionButtons = model.buttonPermissions,
            listSceneButtonData = model.buttonConfig,
            rawJsonArray = model.widgets,
            listData = lowCodeItems
        )

    }

    class GetListMetadataCoroutine(private val model: CommonFormListViewModel) {
        suspend operator fun invoke() {
            model.loadWidgets()
        }
    }

    class GetListSceneCoroutine(private val model: CommonFormListViewModel) {
        suspend operator fun invoke() {
            model.loadButtonConfig()
        }
    }

    class GetListPermissionsCoroutine(private val model: CommonFormListViewModel) {
        suspend operator fun invoke() {
            model.loadButtonPermissions()
        }
    }

    /**
     * Appends the rows for the given page into the list the caller passes in, rather than storing
     * them on the model.
     */
    class GetListLowCodeCoroutine(
        private val list: MutableList<Any?>,
        private val model: CommonFormListViewModel,
        private val page: Int
    ) {
        suspend operator fun invoke() {
            // A non-list result makes the cast throw ClassCastException inside the async task, and
            // awaitAll then rethrows it.
            list.addAll(model.loadListData(page) as List<*>)
        }
    }
}
