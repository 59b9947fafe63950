/*
 * Reads the submitting thread's trace ID when the task is decorated and sets it on the worker
 * thread for the run. It clears the ID afterwards, even if the task throws, so the next pooled
 * task doesn't inherit it.
 */
package com.garvivex.iot.starter.trace.decorator;

import com.garvivex.iot.starter.trace.context.GarvivexTraceContext;

import org.springframework.core.task.TaskDecorator;

/**
 * 将提交线程的TID传递到异步任务中，任务结束后清理
 */
public class TraceTaskDecorator implements TaskDecorator {

    @Override
    public Runnable decorate(Runnable runnable) {
        String traceId = GarvivexTraceContext.getTraceId();
        return () -> {
            try {
                GarvivexTraceContext.setTraceId(traceId);
                runnable.run();
            } finally {
                GarvivexTraceContext.clear();
            }
        };
    }
}
