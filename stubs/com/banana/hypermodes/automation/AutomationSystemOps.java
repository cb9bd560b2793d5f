// Stands in for HyperModes' (io.github.exampledev.hypermodes) system actions that an automation
// may take; the mode blocks here need none, so the executor runs without one. No user actions.
package com.banana.hypermodes.automation;

public class AutomationSystemOps {
}
