// Stands in for HyperModes' (io.github.exampledev.hypermodes) trigger of an automation run; a run
// started by hand has none. No user actions.
package com.banana.hypermodes.automation;

public class AutomationEvent {
}
