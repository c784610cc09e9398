/*
 * Base for actions that each run one kind of task object and may throw.
 */
package com.dortefen.loginsdk.action;

import com.dortefen.loginsdk.model.AbstractTask;

public abstract class ActionExecutor<T extends AbstractTask> {

    public abstract void execute(T task) throws Exception;
}
