// Stand-in for Bonree's APM agent: the marker its build step puts on classes it has instrumented.
package com.bonree.agent.android.instrumentation;

public @interface Instrumented {
}
