/*
 * Stand-in for the host's project, the object a tab extension is asked whether it supports.
 */
package com.drametia.atom.cost.business.project;

public class Project {
}
