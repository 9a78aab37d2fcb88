// Stand-in for the host program's API: only the members that are called.
package com.solrevex.operator;

/** Created by the host for each operator it builds. */
public class OperatorDescription {
}
