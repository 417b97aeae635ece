/*
 * Serializes entity writes. saveData pushes each ChangesModel into a PublishProcessor, and the
 * subscription made at construction saves each one through the repository matched by entity name.
 * Each save runs on one shared single-thread scheduler. Per-item failures are logged and swallowed
 * so the stream keeps running.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Inject
import ru.altevel.base.data.network.model.ChangesModel
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.exception.RepoNotFoundException
import ru.altevel.base.domain.provider.IRestSyncRepoProvider
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber

private const val TAG = "[THREAD]"

@PerApp
class SaveDataUseCase @Inject constructor(
    private val provider: IRestSyncRepoProvider
) {

    private val disposable = CompositeDisposable()
    private val processor: FlowableProcessor<ChangesModel> = PublishProcessor.create()
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    init {
        subscribeOnUpdates()
    }

    fun saveData(changesModel: ChangesModel) {
        timber().i("$TAG START | new entity, thread is ${Thread.currentThread().name}: for ${changesModel.entity::class.java.simpleName}: ${changesModel.entity.id}")
        processor.onNext(changesModel)
    }

    private fun subscribeOnUpdates() {
        // Holds up to 100 pending changes. Overflow raises an error that reaches the outer
        // handler, which subscribes again: changes pending at that moment are not saved, but later
        // ones are.
        processor
                .onBackpressureBuffer(100)
                .flatMapCompletable { changesModel ->
                    provider.provideByEntityName(changesModel.entityType.entityName)
                            .save(changesModel)
                            .subscribeOn(scheduler)
                            .observeOn(scheduler)
                            .onErrorResumeNext {
                                // A missing repository is logged only at debug level. Both
                                // branches complete, so one failed change does not end the stream.
                                if (it is RepoNotFoundException) {
                                    timber().d("$TAG $it")
                                } else {
                                    timber().e("$TAG $it")
                                }
                                Completable.complete()
                            }
                            .doOnComplete {
                                timber().i("$TAG END | end write, thread is ${Thread.currentThread().name}: for ${changesModel.entity::class.java.simpleName}: ${changesModel.entity.id}")
                            }
                }
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe({ }, { throwable ->
                    timber().e("$TAG $throwable")
                    // Resubscribe so later changes are still processed
                    subscribeOnUpdates()
                })
                .addTo(disposable)
    }

    /**
     * Disposes the current subscription. Only init and the error handler subscribe, so no later
     * changes are saved.
     */
    fun stopSyncronization() = disposable.clear()
}
