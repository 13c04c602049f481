/*
 * Resolves an Executor from a C_2 container under one of four qualifier classes chosen by index
 * and passes it to k0_2; the companion object keeps one shared factory for each index, 0 through
 * 3.
 */
package app.executors

import D6.k0_2

import I4.C_2

import java.util.concurrent.Executor

import q4.d_2
import q4.q

// Wraps the executor registered under the qualifier picked by index
class ExecutorFactory(val index: Int) : d_2 {
    /**
     * Index values above 2, and negative ones, all fall to the else branch and use p4.d_2.
     */
    override fun b(container: C_2): Any = when (index) {
        0 -> k0_2(container.f(q(p4.a_2::class.java, Executor::class.java)) as Executor)
        1 -> k0_2(container.f(q(p4.c_2::class.java, Executor::class.java)) as Executor)
        2 -> k0_2(container.f(q(p4.b_2::class.java, Executor::class.java)) as Executor)
        else -> k0_2(container.f(q(p4.d_2::class.java, Executor::class.java)) as Executor)
    }

    companion object {
        val ioExecutorProvider = ExecutorFactory(0)
        val uiExecutorProvider = ExecutorFactory(1)
        val computeExecutorProvider = ExecutorFactory(2)
        val defaultExecutorProvider = ExecutorFactory(3)
    }
}
