// Stand-in for the IronSource SDK, which no registry here serves: only what the app calls.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
