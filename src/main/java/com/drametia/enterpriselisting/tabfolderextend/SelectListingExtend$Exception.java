package com.drametia.enterpriselisting.tabfolderextend;
