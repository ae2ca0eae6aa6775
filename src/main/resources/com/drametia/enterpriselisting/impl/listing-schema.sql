-- The tables and columns of an enterprise listing database that EnterpriseListingOperator reads.
create table ACCESS (ID varchar(20));
create table chapter (code varchar(20) primary key, name varchar(200));
create table Listing (no varchar(30) primary key, ono varchar(30), name varchar(200), unit varchar(20),
  feature varchar(2000), CHAPTERCODE varchar(20), DBCODE varchar(50));
create table quota (no varchar(30) primary key, lno varchar(30), SQno int, name varchar(200), unit varchar(20),
  qty varchar(30), dbcode varchar(50), price double);
create table content (qno varchar(30), SQno int, mno varchar(30), name varchar(200), qty double,
  nCalcPercent boolean, rcjType varchar(10), dbCode varchar(50));
create table Material (No varchar(30), name varchar(200), unit varchar(20), spec varchar(100), RCJType varchar(10),
  BPrice double, price double);
create table Adjust (Qno varchar(30), SQno int, name varchar(200), expr varchar(200), input varchar(50), type varchar(20));
