/*
 * Servlet filter that takes the trace ID from the incoming Garvivex-TID header, or asks the
 * generator for a new one when the header is missing or empty. It sets the ID on the thread for
 * the rest of the chain and echoes it in the response header. It clears the ID after the chain
 * returns.
 */
package com.garvivex.iot.starter.trace.filter;

import com.garvivex.iot.starter.trace.context.TraceIdGenerator;
import com.garvivex.iot.starter.trace.context.GarvivexTraceContext;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 请求拦截器
 */
public class TraceFilter implements Filter {
    private final TraceIdGenerator idGenerator;

    public TraceFilter(TraceIdGenerator idGenerator) {
        this.idGenerator = idGenerator;
    }

    @Override
    public void doFilter(
            ServletRequest request,
            ServletResponse response,
            FilterChain chain)
            throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        String traceId = httpRequest.getHeader(GarvivexTraceContext.getTraceIdHeader());

        if (traceId == null || traceId.isEmpty()) {
            traceId = idGenerator.generate();
        }

        try {
            GarvivexTraceContext.setTraceId(traceId);
            ((HttpServletResponse) response).addHeader(GarvivexTraceContext.getTraceIdHeader(), traceId);
            chain.doFilter(request, response);
        } finally {
            // Runs even when the chain throws, so the container thread goes back to its pool
            // without this request's ID in the ThreadLocal or MDC.
            GarvivexTraceContext.clear();
        }
    }
}
